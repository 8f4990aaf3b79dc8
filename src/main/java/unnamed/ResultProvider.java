/*
 * Builds a CardBinder from six injected providers. The first five are read as
 * OptionalBindingProvider and each yields an Optional; the sixth yields the ClickListener2 passed
 * last. Every get call asks each provider again and constructs a new CardBinder.
 */
package unnamed;

import java.util.Optional;

public final class ResultProvider implements Factory {

    private final Provider firstSupplier;
    private final Provider secondSupplier;
    private final Provider thirdSupplier;

    private final Provider fourthSupplier;
    private final Provider fifthSupplier;
    private final Provider sixthSupplier;

    // constructor

    public ResultProvider(Provider p1, Provider p2, Provider p3,
                          Provider p4, Provider p5, Provider p6) {

        this.firstSupplier = p1;
        this.secondSupplier = p2;
        this.thirdSupplier = p3;
        this.fourthSupplier = p4;
        this.fifthSupplier = p5;
        this.sixthSupplier = p6;

    }

    // b

    @Override
    public final CardBinder get() {
        Provider first = firstSupplier;
        // This cast throws ClassCastException if one of the first five is some other Provider.
        // Only the sixth is used through the plain Provider interface.
        OptionalBindingProvider firstProvider = (OptionalBindingProvider) first;
        Optional op1 = firstProvider.get();

        Provider second = secondSupplier;
        OptionalBindingProvider secondProvider = (OptionalBindingProvider) second;
        Optional op2 = secondProvider.get();

        Provider third = thirdSupplier;
        OptionalBindingProvider thirdProvider = (OptionalBindingProvider) third;
        Optional op3 = thirdProvider.get();

        Provider fourth = fourthSupplier;
        OptionalBindingProvider fourthProvider = (OptionalBindingProvider) fourth;
        Optional op4 = fourthProvider.get();

        Provider fifth = fifthSupplier;
        OptionalBindingProvider fifthProvider = (OptionalBindingProvider) fifth;
        Optional op5 = fifthProvider.get();

        Provider sixth = sixthSupplier;
        Object sixthValue = sixth.get();
        ClickListener2 binder = (ClickListener2) sixthValue;

        // Arguments keep provider order: op1 through op5, then the listener.
        return new CardBinder(op1, op2, op3, op4, op5, binder);
    }
}
