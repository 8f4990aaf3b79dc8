package com.google.android.apps.healthdata.service.androidx;

import android.content.Intent;
import android.os.IBinder;

import unnamed.HealthCoreServicePeer;
import unnamed.InjectableService;
import unnamed.ServiceRegistry;

/**
 * The service other apps bind to reach the health data: every bind gets the same binder, the
 * HealthDataServiceStub of the service's peer.
 */
public final class HealthCoreService extends InjectableService {
    /** Set by InjectableService.onCreate. */
    public ServiceRegistry registry;
    private HealthCoreServicePeer peer;

    public final HealthCoreServicePeer peer() {
        if (this.peer == null) {
            if (this.registry == null) {
                throw new IllegalStateException("peer() called before onCreate.");
            }
            this.peer = this.registry.healthCoreServicePeer();
        }
        return this.peer;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return peer().service;
    }
}
