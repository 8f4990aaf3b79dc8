/*
 * Holds two plain Java lists. On each getValue call it builds a fresh ListsProto whose first and
 * second repeated fields receive their contents, and hands that message to the ProtoParcelable
 * base.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class ListsHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(18);
	public final List first;
	public final List second;

	public ListsHolder(List first, List second) {
	   super();
	   this.first = first;
	   this.second = second;
	}

	@Override
	public final ProtoValue getValue() {
	   ProtoBuilder builder = ListsProto.DEFAULT_INSTANCE.newBuilder();
	   List firstList = this.first;
	   // If the builder's instance is not mutable, it is copied first, so the writes below do not
	   // touch the shared default message.
	   if(!builder.instance.isMutable()) {
	      builder.copyOnWrite();
	   }

	   ListsProto listsProto = (ListsProto)builder.instance;
	   ProtobufList firstIds = listsProto.first;
	   // An unmodifiable list is swapped for a mutable copy so that addAll can append. With first
	   // = [x, y], the built message ends with those two entries in its first field.
	   if(!firstIds.isModifiable()) {
	      listsProto.first = GeneratedMessageLite.mutableCopy(firstIds);
	   }

	   ProtobufList.addAll(firstList, listsProto.first);
	   List secondList = this.second;

	   if(!builder.instance.isMutable()) {
	      builder.copyOnWrite();
	   }

	   listsProto = (ListsProto)builder.instance;
	   ProtobufList secondIds = listsProto.second;
	   if(!secondIds.isModifiable()) {
	      listsProto.second = GeneratedMessageLite.mutableCopy(secondIds);
	   }

	   ProtobufList.addAll(secondList, listsProto.second);
	   return (ListsProto)builder.build();
	}
}
