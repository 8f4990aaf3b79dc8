/*
 * Immutable value object that holds the category list shown on the categories screen, a flag for
 * the all-categories entry, and the auto-delete range. The constructor rejects null components,
 * and equals, hashCode and toString all work from these three fields.
 */
package unnamed;

public final class CategoriesUiData {
   public final AutoDeleteRange autoDeleteRange;
   public final ImmutableList dataCategories;
   public final boolean showAllCategoriesScreenEntry;

   public CategoriesUiData() {
      // Always throws NullPointerException, so usable instances come only from the three-argument
      // constructor.
      throw null;
   }

   public CategoriesUiData(ImmutableList dataCategories, boolean showAllCategoriesScreenEntry, AutoDeleteRange autoDeleteRange) {
      // Each null check happens before its field is assigned, and the exception message names the
      // field that was missing.
      if(dataCategories == null) {
         throw new NullPointerException("Null dataCategories");
      } else {
         this.dataCategories = dataCategories;
         this.showAllCategoriesScreenEntry = showAllCategoriesScreenEntry;
         if(autoDeleteRange == null) {
            throw new NullPointerException("Null autoDeleteRange");
         } else {
            this.autoDeleteRange = autoDeleteRange;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof CategoriesUiData) {
            CategoriesUiData that = (CategoriesUiData)other;
            // The category lists are compared element by element through
            // Preconditions2.elementsEqual, while the other two fields use == and equals.
            if(Preconditions2.elementsEqual(this.dataCategories, that.dataCategories) && this.showAllCategoriesScreenEntry == that.showAllCategoriesScreenEntry && this.autoDeleteRange.equals(that.autoDeleteRange)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int categoriesHash = this.dataCategories.hashCode();
      int flagHash;
      if(!this.showAllCategoriesScreenEntry) {
         // 1237 and 1231 are the values Boolean.hashCode returns for false and true.
         flagHash = 1237;
      } else {
         flagHash = 1231;
      }

      // Multiplication binds tighter than XOR, so the list hash is mixed first, then the flag,
      // then the range. Overflow wraps silently in int arithmetic.
      return (flagHash ^ (categoriesHash ^ 1000003) * 1000003) * 1000003 ^ this.autoDeleteRange.hashCode();
   }

   @Override
   public final String toString() {
      // Produces text of the form CategoriesUiData{dataCategories=…,
      // showAllCategoriesScreenEntry=…, autoDeleteRange=…}.
      AutoDeleteRange range = this.autoDeleteRange;
      String categoriesText = this.dataCategories.toString();
      String rangeText = range.toString();
      boolean showAll = this.showAllCategoriesScreenEntry;
      StringBuilder builder = new StringBuilder();
      builder.append("CategoriesUiData{dataCategories=");
      builder.append(categoriesText);
      builder.append(", showAllCategoriesScreenEntry=");
      builder.append(showAll);
      builder.append(", autoDeleteRange=");
      builder.append(rangeText);
      builder.append("}");
      return builder.toString();
   }
}
