/*
 * Logs a view event for level with a PositionProto extension carrying position. The value of the
 * extension and its identity are folded into the element's identity. If the view has no event yet,
 * the element is logged directly. If the view already has an event, its type must match. An event
 * of the same type with a different instanceId is reset and rebound to the new element. An event
 * with the same instanceId is left as it is.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class ViewLoggingFunction implements Transformer {

    public final int level;
    public final int position;
    public final View view;

    public ViewLoggingFunction(View view, int level, int position) {
        this.view = view;
        this.level = level;
        this.position = position;
    }

    @Override
    public final Object apply(Object obj) {
        InteractionLogger logger = (InteractionLogger) obj;
        logger.getClass();
        VisualElementBuilder element = SharedStateHolder.createEvent(this.level);
        GeneratedExtension extension = PositionExtensions.extension;
        ProtoBuilder positionBuilder = PositionProto.defaultInstance.createBuilder();
        int i = this.position;
        if (!positionBuilder.instance.isMutable()) {
            positionBuilder.copyOnWrite();
        }
        PositionProto positionProto = (PositionProto) positionBuilder.instance;
        // Sets the presence bit for position before assigning the value.
        positionProto.bitField |= 1;
        positionProto.position = i;
        PositionProto builtPosition = (PositionProto) positionBuilder.build();
        ExtensionEntry entry = new ExtensionEntry(extension, builtPosition);
        Object existing = element.built;
        // The element's proto is changed below, so it must not have been built yet.
        Preconditions2.checkState(existing == null, "CVE %s has already been built.", existing);
        Object protoObject = element.proto;
        ExtendableBuilder ext = (ExtendableBuilder) protoObject;
        DataSourceInfo dataSourceInfo = ((ConfigProto) ext.instance).dataSourceInfo;
        // Fails if bit 2048 of the data source info's bitField0 is set. A null dataSourceInfo is
        // read as the default instance.
        Preconditions2.checkState(!(((dataSourceInfo == null ? DataSourceInfo.defaultInstance : dataSourceInfo).bitField0 & 2048) != 0));
        GeneratedExtension entryExtension = entry.extension;
        // The extension number is appended only the first time. setExtension below overwrites the
        // value on every call.
        if (!ext.hasExtension(entryExtension)) {
            int number = entryExtension.getNumber();
            ProtoBuilder extBuilder = (ProtoBuilder) protoObject;
            if (!extBuilder.instance.isMutable()) {
                extBuilder.copyOnWrite();
            }
            ConfigProto elementProto = (ConfigProto) ext.instance;
            IntList numbers = elementProto.extensionNumbers;
            if (!numbers.isModifiable()) {
                elementProto.extensionNumbers = GeneratedMessageLite.mutableCopy(numbers);
            }
            elementProto.extensionNumbers.addInt(number);
        }
        Object value = entry.value;
        ext.setExtension(entryExtension, value);
        // The identity combines the extension number, the extension's hashCode and the value's
        // hash, so elements with different positions differ.
        element.addIdentity(entryExtension.getNumber());
        element.addIdentity(entryExtension.hashCode());
        GeneratedMessageLite message = (GeneratedMessageLite) value;
        int hash;
        // A mutable message is rehashed on every call. An immutable one caches its hash, where 0
        // means not yet computed.
        if (message.isMutable()) {
            hash = message.computeHashCode();
        } else {
            int memo = message.memoizedHashCode;
            if (memo == 0) {
                memo = message.computeHashCode();
                message.memoizedHashCode = memo;
            }
            hash = memo;
        }
        View view = this.view;
        element.addIdentity(hash);
        Event event = EventPayload.findEvent(view);
        if (event == null) {
            logger.log(view, element);
        } else {
            // Events of different types on the same view throw IllegalArgumentException.
            if (event.getProto().type != ((ConfigProto) ext.instance).type) {
                throw new IllegalArgumentException("Disallowed Difference in CVE");
            }
            if (event.getProto().instanceId != ((ConfigProto) ext.instance).instanceId) {
                // The existing event is visited, then flushed and dispatched around the builder
                // reset only if its node is attached. Finally it is rebound to the new build.
                SubscriptionHolder nestedEventRouter = event.router;
                boolean isEmpty = nestedEventRouter.isEmpty();
                new EventVisitor(isEmpty).visit(event);
                boolean attached = event.node.attached;
                if (attached) {
                    nestedEventRouter.flushEvents(event);
                }
                ProtoBuilder eventBuilder = event.builder;
                // The default instance is used as the template for a fresh mutable instance, so it
                // must not be mutable itself.
                if (eventBuilder.defaultInstance.isMutable()) {
                    throw new IllegalArgumentException("Default instance must be immutable.");
                }
                eventBuilder.instance = eventBuilder.defaultInstance.newMutableInstance();
                if (attached) {
                    nestedEventRouter.dispatchEvent(event);
                }
                event.rebind(element.build(logger.environment));
            }
        }
        return Unit.INSTANCE;
    }
}
