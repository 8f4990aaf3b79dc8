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
	public final hnw getValue() {
	   hmo builder = ListsProto.DEFAULT_INSTANCE.q();
	   List firstList = this.first;
	   if(!builder.b.I()) {
	      builder.s();
	   }

	   ListsProto listsProto = (ListsProto)builder.b;
	   hnc firstIds = listsProto.first;
	   if(!firstIds.c()) {
	      listsProto.first = hmu.y(firstIds);
	   }

	   hld.e(firstList, listsProto.first);
	   List secondList = this.second;

	   if(!builder.b.I()) {
	      builder.s();
	   }

	   listsProto = (ListsProto)builder.b;
	   hnc secondIds = listsProto.second;
	   if(!secondIds.c()) {
	      listsProto.second = hmu.y(secondIds);
	   }

	   hld.e(secondList, listsProto.second);
	   return (ListsProto)builder.p();
	}
}
