/*
 * Holds the app component, parent component, holder and view for one view peer. a() returns styled
 * attributes only when the view is a gox, and b() forwards to the parent component's peer.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class StyledViewPeer implements gos, hsz {
   public final AppComponentImpl appComponent;
   private final ViewPeerComponent parentComponent;
   public final ComponentHolder2 componentHolder;
   public final View view;

   public StyledViewPeer(AppComponentImpl appComponent, ViewPeerComponent parentComponent, ComponentHolder2 componentHolder, View view) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      this.componentHolder = componentHolder;
      this.view = view;
   }

   public final TypedArray a() {
      View view = this.view;
      // A view of any other type is rejected by the argument check before the cast is tried.
      Preconditions2.checkArgument(view instanceof gox, "Tried to @Inject @StyledAttributes TypedArray in a Peer not annotated by @Styleable. See docs.example/dagger/viewpeers.md#styleable for more information.");
      return ((gox)view).f();
   }

   @Override
   public final hsn b() {
      return this.parentComponent.getPeer();
   }

   /**
    * This constructor always throws, so instances come only from the four-argument constructor.
    */
   public StyledViewPeer() {
      throw null;
   }
}
