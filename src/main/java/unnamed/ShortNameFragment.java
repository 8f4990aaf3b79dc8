/*
 * Seals each fragment callback as final and hands it to an overridable short-named method. That
 * method's default body calls the superclass callback, so a subclass changes behaviour only
 * through the short names. The framework's order of callbacks is unchanged, and most forwards add
 * one call and nothing else. The exception is f, which also copies parentFragment into D once the
 * superclass attach returns.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Routes the fragment callbacks to the short names {@link ConnectedAppsDialogFragment} overrides
 * them by (the support library's shrunk member names). Each framework callback calls its short
 * name; the short name's own body is the callback of the classes above, so a subclass that calls
 * {@code super.H(...)} gets what {@code super.onCreateView(...)} would have done.
 *
 * <p>Z and h are both plain traced forwards in the subclass; they stand for onPause and onStop.
 */
public class ShortNameFragment extends HiltFragment2 {
    /** The parent fragment, under the name the subclass reads it by; set on attach. */
    protected BaseFragment3 D;

    /**
     * Final, so a subclass cannot skip H by overriding onCreateView; it must override H instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container, savedInstanceState);
    }

    /**
     * If an override of H does not call super, it must return its own view, because nothing else
     * builds one.
     */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Any getLifecycle call, including one from HiltFragment2's own code, dispatches here and so
     * reaches K.
     */
    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return K();
    }

    public FragmentLifecycleRegistry K() {
        return super.getLifecycle();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        S(savedInstanceState);
    }

    public void S(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        T(requestCode, resultCode, data);
    }

    public void T(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The two onAttach overloads go to different short names: the Activity form to U and the
     * Context form to f.
     */
    @Override
    public final void onAttach(Activity activity) {
        U(activity);
    }

    public void U(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onAttach(Context context) {
        f(context);
    }

    /**
     * D is assigned only after super.onAttach returns, so an override of f that skips super leaves
     * D unset.
     */
    public void f(Context context) {
        super.onAttach(context);
        D = parentFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        g(savedInstanceState);
    }

    public void g(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return d(savedInstanceState);
    }

    public LayoutInflater d(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Whatever a returns is the dialog the fragment shows; the default is the superclass's dialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return a(savedInstanceState);
    }

    public Dialog a(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aa(view, savedInstanceState);
    }

    public void aa(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        j(savedInstanceState);
    }

    public void j(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onStart() {
        W();
    }

    public void W() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        Y();
    }

    public void Y() {
        super.onResume();
    }

    /**
     * onResumeFragment forwards to k, which is separate from Y, the onResume forward.
     */
    @Override
    public final void onResumeFragment() {
        k();
    }

    public void k() {
        super.onResumeFragment();
    }

    /**
     * Z and h are the pause and stop forwards; a subclass wraps them with tracing and still calls
     * super.
     */
    @Override
    public final void onPause() {
        Z();
    }

    public void Z() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        h();
    }

    public void h() {
        super.onStop();
    }

    /**
     * m receives the same Bundle the framework will save, so an override writes into it before or
     * after super.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        m(outState);
    }

    public void m(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroyView() {
        l();
    }

    public void l() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        i();
    }

    public void i() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        e();
    }

    public void e() {
        super.onDetach();
    }

    /**
     * The boolean from ao is passed back unchanged; true tells the framework the item was handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return ao(item);
    }

    public boolean ao(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * This two-int form forwards both values to au unchanged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, int resultCode) {
        au(requestCode, resultCode);
    }

    public void au(int requestCode, int resultCode) {
        super.onRequestPermissionsResult(requestCode, resultCode);
    }

    /**
     * Calls to getContext from the superclass also dispatch here, so an override of w changes the
     * context every caller sees.
     */
    @Override
    public final Context getContext() {
        return w();
    }

    public Context w() {
        return super.getContext();
    }
}
