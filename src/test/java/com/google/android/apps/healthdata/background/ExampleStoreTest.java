/*
 * Drives the example store service over raw Binder transactions, as a host would. Examples are
 * logged into named collections through the app's async database. The bound service is then
 * queried for one collection, and its iterator is asked for one example at a time. Reply acts as
 * the host-side callbacks: it records the transaction code and payload, so each step can wait for
 * its answer before sending the next request. The first case checks filtering by collection and
 * the end marker; the second checks that a 101-example random sample is served whole.
 */
package com.google.android.apps.healthdata.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.HomeScreenTest;
import com.google.android.apps.healthdata.logging.federatedanalytics.examplestoreoperations.HealthConnectExampleStoreService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsLogger;
import unnamed.AppComponentImpl;
import unnamed.ExampleInput;
import unnamed.ExampleStoreServiceBase;
import unnamed.HealthDbTask;
import unnamed.ImmutableList;
import unnamed.ProtoBuilder;
import unnamed.ResumptionPointInfo;

@RunWith(RobolectricTestRunner.class)
public class ExampleStoreTest {

    /** The host's side of a callback: keeps the transaction code and the parcel's contents. */
    private static final class Reply extends Binder {
        /**
         * Fully qualified interface name that onTransact enforces, so a transaction carrying
         * another interface token fails instead of being recorded.
         */
        final String descriptor;
        /**
         * Zero until a transaction arrives; volatile so the value written during delivery is seen
         * by the polling loops in await and in the sampling test.
         */
        volatile int code;
        IBinder iterator;
        byte[] example;
        byte[] token;

        Reply(String descriptor) {
            this.descriptor = "com.google.android.gms.learning.internal." + descriptor;
        }

        /**
         * Only transaction code 2 has its payload read: a query callback gets the iterator binder,
         * and an iterator callback gets the example and its token. Any other code is only
         * recorded, and await then rejects it.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            this.code = code;
            if (code == 2 && descriptor.endsWith("QueryCallbackV2")) {
                iterator = data.readStrongBinder();
            } else if (code == 2) {
                // createByteArray returns null when the sender wrote a null array; this is how the
                // end of the iteration shows in example and token.
                example = data.createByteArray();
                token = data.createByteArray();
            }
            return true;
        }

        /**
         * Settles the app up to 40 times until some transaction arrives, then requires code 2. It
         * returns this so the caller can read the recorded payload in one expression.
         */
        Reply await() throws Exception {
            for (int i = 0; i < 40 && code == 0; i++) {
                AppStart.settle();
            }
            assertEquals(2, code);
            return this;
        }
    }

    @Test
    public void queryAnswersTheCollectionsLoggedExamples() throws Exception {
        AppComponentImpl app = HomeScreenTest.appComponent();
        // Two examples go into the queried collection and one into another, so a query that
        // ignored the collection name would yield a third example.
        ImmutableList two = ImmutableList.of(ExampleInput.DEFAULT_INSTANCE, ExampleInput.DEFAULT_INSTANCE);
        AppStart.await(app.asyncDatabase().execute(new HealthDbTask(app.analyticsLogger(), "permissions", two, 0)));
        AppStart.await(app.asyncDatabase().execute(new HealthDbTask(app.analyticsLogger(), "other",
                ImmutableList.of(ExampleInput.DEFAULT_INSTANCE), 0)));

        Intent bind = new Intent();
        // The service is created and bound directly, giving the same binder a host would receive.
        IBinder store = Robolectric.buildService(HealthConnectExampleStoreService.class, bind).create().get().onBind(bind);
        Reply query = new Reply("IExampleStoreQueryCallbackV2");
        Parcel data = Parcel.obtain();
        // Query arguments in the order the service reads them: collection name, two optional byte
        // arrays (both null here), then the callback binder. The call is one-way, so there is no
        // reply parcel.
        data.writeInterfaceToken(ExampleStoreServiceBase.SERVICE);
        data.writeString("permissions");
        data.writeByteArray(null);
        data.writeByteArray(null);
        data.writeStrongBinder(query);
        store.transact(1, data, null, IBinder.FLAG_ONEWAY);
        IBinder iterator = query.await().iterator;

        List<Reply> answers = new ArrayList<>();
        // One request more than the collection holds, so the last answer must be the end marker.
        for (int i = 0; i < 3; i++) {
            Reply next = new Reply("IExampleStoreIteratorCallbackV2");
            Parcel ask = Parcel.obtain();
            ask.writeInterfaceToken(ExampleStoreServiceBase.ITERATOR);
            ask.writeStrongBinder(next);
            iterator.transact(1, ask, null, IBinder.FLAG_ONEWAY);
            answers.add(next.await());
        }
        assertArrayEquals(ExampleInput.DEFAULT_INSTANCE.toByteArray(), answers.get(0).example);
        assertArrayEquals(ExampleInput.DEFAULT_INSTANCE.toByteArray(), answers.get(1).example);
        // The third answer ends the iteration: the collection has two examples.
        assertNull(answers.get(2).example);
        assertNull(answers.get(2).token);

        // A random sample (criteria kind 2, by the selection key) of 101 examples whose last two
        // share a key, one at the end of the first batch: every example comes, then the end.
        Random keys = new Random() {
            int drawn;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored: successive calls return 0, 1, ..., 99 and then 99 for
                // every later call. With one draw per example, the 100th and 101st examples both
                // get key 99.
                return Math.min(drawn++, 99);
            }
        };
        ImmutableList examples = ImmutableList.copyOf(Collections.nCopies(101, ExampleInput.DEFAULT_INSTANCE));
        // The logger is built around keys, so the logged sample takes its selection keys from it.
        AppStart.await(app.asyncDatabase().execute(new HealthDbTask(new AnalyticsLogger(app.asyncDatabase(), null, null, keys, null,
                false, null, null, null, null), "sample", examples, 0)));
        ProtoBuilder bySelectionKey = ResumptionPointInfo.DEFAULT_INSTANCE.newBuilder();
        ((ResumptionPointInfo) bySelectionKey.instance).kind = 2;
        query = new Reply("IExampleStoreQueryCallbackV2");
        data = Parcel.obtain();
        data.writeInterfaceToken(ExampleStoreServiceBase.SERVICE);
        data.writeString("sample");
        data.writeByteArray(bySelectionKey.build().toByteArray());
        data.writeByteArray(null);
        data.writeStrongBinder(query);
        store.transact(1, data, null, IBinder.FLAG_ONEWAY);
        iterator = query.await().iterator;
        // served counts every request, including the final one answered with the end marker; hence
        // the served - 1 in the assertion.
        int served = 0;
        for (Reply next = null; next == null || next.example != null; served++) {
            next = new Reply("IExampleStoreIteratorCallbackV2");
            Parcel ask = Parcel.obtain();
            ask.writeInterfaceToken(ExampleStoreServiceBase.ITERATOR);
            ask.writeStrongBinder(next);
            iterator.transact(1, ask, null, IBinder.FLAG_ONEWAY);
            // Waits in real time, up to 400 sleeps of 5 ms, before await settles and checks the
            // code. This gives a reply delivered off the main looper time to land.
            for (int i = 0; i < 400 && next.code == 0; i++) {
                Thread.sleep(5);
            }
            next.await();
        }
        assertEquals("examples served before the end", 101, served - 1);
    }
}
