/*
 * Sets up the screen that tells the person an app must be updated before it can ask for
 * permissions. On each create it builds one peer from the intent's package name and a Play
 * services client, then routes four event classes to that peer through dispatchers that each carry
 * a different number. The fragment is added only when the content container is empty, so a
 * re-created activity keeps the fragment the framework restored. Events the screen sends come back
 * through this activity's registry, which both EventSource methods simply delegate to.
 */
package com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked;

import android.os.Bundle;

import java.util.Optional;

import unnamed.ActivityComponentHolder;
import unnamed.BlockedPermissionsAction;
import unnamed.BlockedPermissionsEvent;
import unnamed.BlockedPermissionsPeer;
import unnamed.BlockedPermissionsState;
import unnamed.ComponentManager;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.FragmentTransactionState;
import unnamed.HandlerResult;
import unnamed.HiltBaseActivity2;
import unnamed.Loggable;
import unnamed.PeerActionDispatcher;
import unnamed.PendingTransaction;
import unnamed.PlayServicesClient;
import unnamed.RequestPermissionsAppUpdateNeededFragment;
import unnamed.RequestPermissionsConfig;
import unnamed.SharedStateHolder;

/**
 * Tells the person that the requesting app must be updated before it can ask for permissions.
 * The app's package comes in the extra "package_name" and becomes the fragment's argument. The
 * screen's events come up to this activity's peer: check for updates, close, send feedback, and
 * the app's own help page.
 */
public final class RequestPermissionsAppUpdateNeededActivity extends HiltBaseActivity2 implements EventSource {
    /**
     * Maps each event class to its handler; it lives with this instance and is not saved, so it is
     * refilled on every create.
     */
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();

    @Override
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, and passed as is to both the peer and the fragment's
        // argument.
        String packageName = getIntent().getStringExtra("package_name");
        BlockedPermissionsPeer peer = new BlockedPermissionsPeer(this,
                Optional.of(new SharedStateHolder((Object) new PlayServicesClient(this))), packageName);
        // The same peer serves all four event classes; the number given with each dispatcher
        // selects which of the peer's actions runs.
        registerEventHandler(BlockedPermissionsState.class, new PeerActionDispatcher(peer, 5));
        registerEventHandler(BlockedPermissionsEvent.class, new PeerActionDispatcher(peer, 6));
        registerEventHandler(BlockedPermissionsAction.class, new PeerActionDispatcher(peer, 7));
        registerEventHandler(RequestPermissionsConfig.class, new PeerActionDispatcher(peer, 8));
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findById(android.R.id.content) == null) {
            RequestPermissionsAppUpdateNeededFragment fragment = new RequestPermissionsAppUpdateNeededFragment();
            ComponentManager.setArgument(fragment, packageName);
            new PendingTransaction(manager).replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public HandlerResult dispatchEvent(Loggable event) {
        return eventRegistry.dispatchEvent(event);
    }

    @Override
    public void registerEventHandler(Class type, EventHandler handler) {
        eventRegistry.registerEventHandler(type, handler);
    }
}
