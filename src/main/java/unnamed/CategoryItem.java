/*
 * Immutable value object that pairs a non-null data category with a flag saying whether it has
 * data. Equality, hashing and text output are based on both fields.
 */
package unnamed;

public final class CategoryItem {
   public final DataCategory dataCategory;
   public final boolean hasData;

   public CategoryItem() {
      // Always throws NullPointerException, so instances must be built with a category.
      throw null;
   }

   public CategoryItem(DataCategory dataCategory, boolean hasData) {
      // A null category is rejected here, which is why equals and hashCode can call its methods
      // without a null check.
      if(dataCategory == null) {
         throw new NullPointerException("Null dataCategory");
      } else {
         this.dataCategory = dataCategory;
         this.hasData = hasData;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof CategoryItem) {
            CategoryItem that = (CategoryItem)other;
            if(this.dataCategory.equals(that.dataCategory) && this.hasData == that.hasData) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int categoryHash = this.dataCategory.hashCode();
      int flagHash;
      if(!this.hasData) {
         flagHash = 1237;
      } else {
         flagHash = 1231;
      }

      // The category hash is mixed with 1000003 and then XORed with the Boolean hash. For example,
      // when hasData is true the last step XORs in 1231.
      return (categoryHash ^ 1000003) * 1000003 ^ flagHash;
   }

   @Override
   public final String toString() {
      String categoryText = this.dataCategory.toString();
      boolean data = this.hasData;
      StringBuilder builder = new StringBuilder();
      builder.append("CategoryItem{dataCategory=");
      builder.append(categoryText);
      builder.append(", hasData=");
      builder.append(data);
      builder.append("}");
      return builder.toString();
   }
}
