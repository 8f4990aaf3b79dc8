/*
 * Value pair of a data type definition and the package that wrote it, with equality, hashing and
 * text built from both fields.
 */
package unnamed;

public final class DataTypeAndWriterPackage {
   public final DataTypeDefinition dataType;
   public final String writerPackage;

   public DataTypeAndWriterPackage(DataTypeDefinition dataType, String writerPackage) {
      this.dataType = dataType;
      this.writerPackage = writerPackage;
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof DataTypeAndWriterPackage) {
            DataTypeAndWriterPackage other = (DataTypeAndWriterPackage)o;
            if (this.dataType.equals(other.dataType) && this.writerPackage.equals(other.writerPackage)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      // Multiply-and-XOR with 1000003, dataType first; equal pairs give equal hashes, and a null
      // field makes this and equals throw NullPointerException.
      return (this.dataType.hashCode() ^ 1000003) * 1000003 ^ this.writerPackage.hashCode();
   }

   public final String toString() {
      DataTypeDefinition dataType = this.dataType;
      String writerPackage = this.writerPackage;
      String dataTypeText = String.valueOf(dataType.toString());
      return (new StringBuilder("DataTypeAndWriterPackage{dataType=" + dataTypeText + ", writerPackage=" + writerPackage + "}")).toString();
   }

   /**
    * Always throws NullPointerException; usable instances come only from the two-argument
    * constructor.
    */
   public DataTypeAndWriterPackage() {
      throw null;
   }
}
