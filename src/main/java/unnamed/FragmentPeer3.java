/*
 * Holds two untyped references, delegate and holder, whose runtime types depend on which
 * constructor built the object, and each getter casts one of them back. The permission getters
 * expect a ReadPermissionResult in delegate and the request getters expect a RequestContext in
 * holder. Both sets therefore work only on objects built by the (RequestContext,
 * ReadPermissionResult) constructor and throw ClassCastException otherwise. The alias getters at
 * the end forward to those getters.
 */
package unnamed;

import android.content.Context;

public class FragmentPeer3 {

    /**
     * Holds a DefaultDelegate, a Provider, a ReadPermissionResult or the fragment, according to
     * the constructor used.
     */
    public final Object delegate;
    /**
     * Holds the Context, the second Provider, the RequestContext or the ViewTransformPeer;
     * HiltDialogFragment.onCreateDialog casts it back to ViewTransformPeer.
     */
    public final Object holder;

    public FragmentPeer3(Context context) {
        this.delegate = new DefaultDelegate();
        this.holder = context;
    }

    public FragmentPeer3(Provider holder, Provider valueHolder) {
        this.delegate = holder;
        // Only the second provider is null-checked; a null first provider is stored as is.
        if(valueHolder== null){
            throw new NullPointerException();
        }else {
            this.holder = valueHolder;
            return;
        }
    }

    public FragmentPeer3(RequestContext requestContext, ReadPermissionResult value) {
        holder = requestContext;
        delegate = value;
    }

    public FragmentPeer3(HiltDialogFragment fragment, ViewTransformPeer delivery) {
        this.holder = delivery;
        this.delegate = fragment;
    }


    public final ImmutableIntSet getDeclaredPermissions()
    {
        return ((ReadPermissionResult)this.delegate).declaredPermissions;
    }

    public final Boolean getNewFormatDeclared()
    {
        return ((ReadPermissionResult)this.delegate).newFormatDeclared;
    }

    public final String getCallingPackage()
    {
        return ((RequestContext)this.holder).callingPackage;
    }

    // Spelling some callers use for getCallingPackage().
    public final String getName() {
        return getCallingPackage();
    }

    public final String getPermissionToken()
    {
        return ((RequestContext)this.holder).permissionToken;
    }
    public final int getSdkVersion() {
        return ((RequestContext)this.holder).sdkVersion;
    }

    // Spelling some callers use for getDeclaredPermissions().
    public final ImmutableIntSet getLimiter() {
        return getDeclaredPermissions();
    }

    // Spelling some callers use for getNewFormatDeclared().
    public final Boolean getEnabled() {
        return getNewFormatDeclared();
    }

    // Spelling some callers use for getPermissionToken().
    public final String getDescription() {
        return getPermissionToken();
    }

    // Spelling some callers use for getSdkVersion().
    public final int getVersion() {
        return getSdkVersion();
    }

    // Spelling some callers use for getSdkVersion().
    public final int getCount() {
        return getSdkVersion();
    }
}
