/*
 * Multi-purpose holder whose one field is set by the chosen constructor and then cast by each
 * method to the type that method needs. getSignatureHash needs a PackageManager, getString2 a
 * Context, the encoder, decoder, parser and transcoder methods a List, the buffer pool methods a
 * Queue, and clear2 a Map. Each method works only with an instance built by a constructor that
 * stored a compatible object; any other pairing fails with ClassCastException. The registry and
 * pool methods are synchronized on the instance, so registration and lookup from different threads
 * share one consistent list. Lookups scan in registration order and return the first match.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.alldata.NoDataView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class ObjectRegistry {
    /**
     * Runtime type depends on the constructor. For example, ObjectRegistry() gives an ArrayList,
     * ObjectRegistry(short[]) a HashMap, and ObjectRegistry(byte[], byte[], byte[]) an ArrayDeque.
     */
    public final Object holder;

    /**
     * Stores the context's PackageManager, which getSignatureHash requires. The char[] argument is
     * ignored and only selects this overload.
     */
    public ObjectRegistry(Context context, char[] unused) {
        this.holder = context.getPackageManager();
    }

    public final String getString2(String str) {
        // Requires an instance built by ObjectRegistry(Context). It formats str into the string
        // resource with this id.
        return ((Context) this.holder).getString(2132018096, str);
    }

    // SHA-256 over the sorted signing certificates, concatenated
    public final byte[] getSignatureHash(String str) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        // Throws NameNotFoundException when no package named str is installed. The holder must be
        // the PackageManager stored by the (Context, char[]) constructor.
        Signature[] packageArchiveContentsSigners = ((PackageManager) this.holder).getPackageInfo(str, 134217728).signingInfo.getApkContentsSigners();
        byte[][] signerBytes = new byte[packageArchiveContentsSigners.length][];
        for (int i = 0; i < packageArchiveContentsSigners.length; i++) {
            signerBytes[i] = packageArchiveContentsSigners[i].toByteArray();
        }
        // Sorting makes the digest independent of the order in which the platform returns signers.
        // For example, signers returned as [B, A] or [A, B] hash the same.
        Arrays.sort(signerBytes, new ByteArrayComparator(5));
        int length = signerBytes.length;
        // Total size of the concatenation. For two signers of 700 and 900 bytes, the buffer is
        // 1600 bytes.
        int totalLength = 0;
        for (int i = 0; i < length; i++) {
            totalLength += signerBytes[i].length;
        }
        byte[] concatenated = new byte[totalLength];
        int length2 = signerBytes.length;
        int offset = 0;
        for (int i = 0; i < length2; i++) {
            byte[] signer = signerBytes[i];
            int j = 0;
            int position = offset;
            int signerLength;
            // Copies one signer byte by byte from the running offset. In the example, the second
            // signer starts at offset 700.
            while (true) {
                signerLength = signer.length;
                if (j >= signerLength) {
                    break;
                }
                concatenated[position] = signer[j];
                j++;
                position++;
            }
            // Advances past the signer just copied, so the signers sit back to back with no
            // separators.
            offset += signerLength;
        }
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(concatenated);
        return instance.digest();
    }

    public final EncoderFactory createEncoderFactory() {
        // The holder is passed through unchanged and must be a RegistryHolder.
        return new EncoderFactory((RegistryHolder) this.holder);
    }

    /**
     * Returns the encoder of the earliest entry whose class is cls or a supertype of it, or null
     * when none matches. An entry for Object registered first would therefore shadow every later
     * entry.
     */
    public final synchronized Encoder getEncoder(Class cls) {
        int size = ((List) this.holder).size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) ((List) this.holder).get(i);
            if (((Class) entry.key).isAssignableFrom(cls)) {
                return (Encoder) entry.value;
            }
        }
        return null;
    }

    public final synchronized void registerEncoder(Class cls, Encoder encoder) {
        ((List) this.holder).add(new Entry(cls, encoder));
    }

    public final synchronized List getEntries() {
        // Returns the held list itself rather than a copy, so callers see the live entries.
        return (List) this.holder;
    }

    /**
     * Parsers are added to the list directly, not wrapped in an Entry. The same instance therefore
     * cannot be used with getEncoder or getDecoder, which cast every element to Entry.
     */
    public final synchronized void addParser(ImageHeaderParser parser) {
        ((List) this.holder).add(parser);
    }

    /**
     * Same first-match rule as getEncoder. The result is null when the list is empty or no entry's
     * class is assignable from cls.
     */
    public final synchronized Decoder getDecoder(Class cls) {
        Decoder decoder;
        Iterator it = ((List) this.holder).iterator();
        while (true) {
            if (!it.hasNext()) {
                decoder = null;
                break;
            } else {
                Entry entry = (Entry) it.next();
                if (((Class) entry.key).isAssignableFrom(cls)) {
                    decoder = (Decoder) entry.value;
                    break;
                }
            }
        }
        return decoder;
    }

    public final synchronized void registerDecoder(Class cls, Decoder decoder) {
        ((List) this.holder).add(new Entry(cls, decoder));
    }

    public final synchronized Transcoder getTranscoder(Class cls, Class cls2) {
        // No conversion is needed when the resource class is already the target type or a subtype
        // of it, so the shared identity transcoder is returned without scanning.
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.INSTANCE;
        }
        for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) this.holder) {
            if (transcoderEntry.matches(cls, cls2)) {
                return (Transcoder) transcoderEntry.transcoder;
            }
        }
        // Unlike the encoder and decoder lookups, which return null, a missing transcoder is an
        // error.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public final synchronized List getTranscodeTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // If cls is already a cls2, the result is just [cls2]. Otherwise it holds each matching
        // entry's target class once, in registration order, and is empty when nothing matches.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) this.holder) {
                if (transcoderEntry.matches(cls, cls2) && !arrayList.contains(transcoderEntry.targetClass)) {
                    arrayList.add(transcoderEntry.targetClass);
                }
            }
        }
        return arrayList;
    }

    public final synchronized void registerTranscoder(Class cls, Class cls2, Transcoder transcoder) {
        ((List) this.holder).add(new TranscoderEntry(cls, cls2, transcoder));
    }

    public final synchronized ComponentTracker obtainBuffer(ByteBuffer byteBuffer) {
        ComponentTracker componentTracker;
        // Reuses a pooled tracker when one is available and creates a new one otherwise. Every
        // field is then reset, so no state carries over from an earlier buffer.
        componentTracker = (ComponentTracker) ((Queue) this.holder).poll();
        if (componentTracker == null) {
            componentTracker = new ComponentTracker((byte[]) null);
        }
        componentTracker.byteBuffer = null;
        Arrays.fill((byte[]) componentTracker.buffer, (byte) 0);
        componentTracker.reader = new StreamReader();
        componentTracker.position = 0;
        // Reads through a read-only view rewound to 0 and set to little-endian. The caller's
        // buffer keeps its own position and byte order.
        componentTracker.byteBuffer = byteBuffer.asReadOnlyBuffer();
        ((Buffer) componentTracker.byteBuffer).position(0);
        ((ByteBuffer) componentTracker.byteBuffer).order(ByteOrder.LITTLE_ENDIAN);
        return componentTracker;
    }

    /**
     * Clears the buffer and reader references before pooling, so a pooled tracker does not keep
     * the caller's data reachable.
     */
    public final synchronized void releaseBuffer(ComponentTracker componentTracker) {
        componentTracker.byteBuffer = null;
        componentTracker.reader = null;
        ((Queue) this.holder).offer(componentTracker);
    }

    /**
     * Not synchronized, unlike the list and queue methods. It requires a Map holder, such as the
     * one from ObjectRegistry(short[]).
     */
    public final void clear2() {
        ((Map) this.holder).clear();
    }

    public ObjectRegistry(Object obj) {
        // Stores obj unchanged, so the caller decides which methods this instance can serve.
        this.holder = obj;
    }

    public ObjectRegistry(byte[] bArr, byte[] bArr2) {
        // Both arrays are ignored; the overload only selects a fresh ArrayList holder.
        this.holder = new ArrayList();
    }

    public ObjectRegistry() {
        this.holder = new ArrayList();
    }

    public ObjectRegistry(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        char[] chars = HexUtils.HEX_CHARS;
        // Starts empty and grows as releaseBuffer offers trackers back.
        this.holder = new ArrayDeque(0);
    }

    public ObjectRegistry(char[] cArr) {
        this.holder = new ArrayList();
    }

    public ObjectRegistry(short[] sArr) {
        this.holder = new HashMap();
    }

    public ObjectRegistry(long j) {
        // Wraps the number in a LongValue, which none of the methods here cast to.
        this.holder = new LongValue(j);
    }

    public ObjectRegistry(Context context) {
        this.holder = context;
    }

    public ObjectRegistry(byte[] bArr) {
        this.holder = new ArrayList();
    }

    public ObjectRegistry(NoDataView noDataView) {
        // Holds the view's title TextView, looked up by id. findViewById returns null if the
        // layout has no such view.
        this.holder = (TextView) noDataView.findViewById(R.id.no_data_title);
    }
    /** A registered encoder or decoder and the data class it is for. */
    static final class Entry {
        /**
         * Compared with isAssignableFrom, so the entry also serves subclasses of this class.
         */
        final Class key;
        final Object value;

        Entry(Class key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** A registered transcoder and the resource and target classes it converts between. */
    static final class TranscoderEntry {
        final Class sourceClass;
        final Class targetClass;
        final Transcoder transcoder;

        TranscoderEntry(Class sourceClass, Class targetClass, Transcoder transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }

        /** Converts from {@code from} (or a subclass) to {@code to} (or a supertype of the target). */
        boolean matches(Class from, Class to) {
            // Example: an entry from A to B matches (SubA, Object) but not (Object, B), because
            // the source must accept the requested class and the requested target must accept B.
            return sourceClass.isAssignableFrom(from) && to.isAssignableFrom(targetClass);
        }
    }
}
