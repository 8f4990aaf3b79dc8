package unnamed;

import java.util.Optional;

/**
 * Each b() call asks all six suppliers again and builds a new CardBinder; nothing is cached.
 */
public final class ResultProvider implements htg {

    private final htl firstSupplier;
    private final htl secondSupplier;
    private final htl thirdSupplier;

    private final htl fourthSupplier;
    private final htl fifthSupplier;
    private final htl sixthSupplier;

    // constructor

    public ResultProvider(htl p1, htl p2, htl p3,
                          htl p4, htl p5, htl p6) {

        this.firstSupplier = p1;
        this.secondSupplier = p2;
        this.thirdSupplier = p3;
        this.fourthSupplier = p4;
        this.fifthSupplier = p5;
        this.sixthSupplier = p6;

    }

    // b

    @Override
    public final CardBinder b() {
        // The first five suppliers must be OptionalBindingProviders and the sixth must yield a
        // gmi, or a ClassCastException follows. Their order maps one to one onto the CardBinder
        // arguments.
        htl first = firstSupplier;
        OptionalBindingProvider firstProvider = (OptionalBindingProvider) first;
        Optional op1 = firstProvider.b();

        htl second = secondSupplier;
        OptionalBindingProvider secondProvider = (OptionalBindingProvider) second;
        Optional op2 = secondProvider.b();

        htl third = thirdSupplier;
        OptionalBindingProvider thirdProvider = (OptionalBindingProvider) third;
        Optional op3 = thirdProvider.b();

        htl fourth = fourthSupplier;
        OptionalBindingProvider fourthProvider = (OptionalBindingProvider) fourth;
        Optional op4 = fourthProvider.b();

        htl fifth = fifthSupplier;
        OptionalBindingProvider fifthProvider = (OptionalBindingProvider) fifth;
        Optional op5 = fifthProvider.b();

        htl sixth = sixthSupplier;
        Object sixthValue = sixth.b();
        gmi binder = (gmi) sixthValue;

        return new CardBinder(op1, op2, op3, op4, op5, binder);
    }
}
