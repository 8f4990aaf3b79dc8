/*
 * Immutable value holding usage statistics: a map from reader package to writer packages per data
 * type, plus four sets of data type ids. The constructor rejects a null set, naming it in the
 * exception, but accepts a null map. It then stores each argument a second time in an alias field.
 * equals, hashCode and toString cover only the five primary fields; the aliases hold the same
 * references, so they add nothing to comparison.
 */
package unnamed;

public final class EcosystemStats {
   /**
    * May be null; equals, hashCode and toString all handle that case.
    */
   public final ImmutableMap readerPackageToWriterPackagesPerDataType;
   public final ImmutableIntSet dataTypesReadOrWritten;
   public final ImmutableIntSet dataTypesRead;
   public final ImmutableIntSet dataTypesShared;
   public final ImmutableIntSet dataTypesWritten;
   // Spellings some callers use: the readers' writer pairs, the types read or written, the types
   // read, the types shared (read from another app's writes) and the types written.
   public final ImmutableMap writersByReader;
   public final ImmutableIntSet readDataTypes;
   public final ImmutableIntSet recentDataTypes;
   public final ImmutableIntSet writtenDataTypes;
   public final ImmutableIntSet extraDataTypes;

   public EcosystemStats(ImmutableMap readerPackageToWriterPackagesPerDataType, ImmutableIntSet dataTypesReadOrWritten, ImmutableIntSet dataTypesRead, ImmutableIntSet dataTypesShared, ImmutableIntSet dataTypesWritten) {
      this.readerPackageToWriterPackagesPerDataType = readerPackageToWriterPackagesPerDataType;
      // Nulls are checked in parameter order, so when several sets are null the exception names
      // the first; for example, null read and written sets report dataTypesRead.
      if (dataTypesReadOrWritten == null) {
         throw new NullPointerException("Null dataTypesReadOrWritten");
      } else {
         this.dataTypesReadOrWritten = dataTypesReadOrWritten;
         if (dataTypesRead == null) {
            throw new NullPointerException("Null dataTypesRead");
         } else {
            this.dataTypesRead = dataTypesRead;
            if (dataTypesShared == null) {
               throw new NullPointerException("Null dataTypesShared");
            } else {
               this.dataTypesShared = dataTypesShared;
               if (dataTypesWritten == null) {
                  throw new NullPointerException("Null dataTypesWritten");
               } else {
                  this.dataTypesWritten = dataTypesWritten;
                  // Aliases follow parameter position, not their own names: readDataTypes holds
                  // the read-or-written set, recentDataTypes the read set, writtenDataTypes the
                  // shared set and extraDataTypes the written set.
                  this.writersByReader = readerPackageToWriterPackagesPerDataType;
                  this.readDataTypes = dataTypesReadOrWritten;
                  this.recentDataTypes = dataTypesRead;
                  this.writtenDataTypes = dataTypesShared;
                  this.extraDataTypes = dataTypesWritten;
               }
            }
         }
      }
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof EcosystemStats) {
            EcosystemStats other = (EcosystemStats)o;
            // The map goes through Preconditions2.equal because it may be null; the sets, never
            // null after construction, use their own equals.
            if (Preconditions2.equal(this.readerPackageToWriterPackagesPerDataType, other.readerPackageToWriterPackagesPerDataType)
               && this.dataTypesReadOrWritten.equals(other.dataTypesReadOrWritten)
               && this.dataTypesRead.equals(other.dataTypesRead)
               && this.dataTypesShared.equals(other.dataTypesShared)
               && this.dataTypesWritten.equals(other.dataTypesWritten)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      // A null map contributes 0 in place of its hash code. Each field is
      // folded in with the 1000003 multiply-and-XOR step, in declaration order, so reordering
      // fields changes the hash values.
      int mapHash = this.readerPackageToWriterPackagesPerDataType == null ? 0 : this.readerPackageToWriterPackagesPerDataType.hashCode();
      // Multiplication overflows and wraps in int arithmetic, which keeps the result
      // deterministic; equal objects still hash alike because the same five fields feed both this
      // and equals.
      return (
            (
                  (
                        (mapHash ^ 1000003) * 1000003 ^ this.dataTypesReadOrWritten.hashCode()
                     )
                     * 1000003
                     ^ this.dataTypesRead.hashCode()
               )
               * 1000003
               ^ this.dataTypesShared.hashCode()
         )
            * 1000003
         ^ this.dataTypesWritten.hashCode();
   }

   public final String toString() {
      ImmutableIntSet written = this.dataTypesWritten;
      ImmutableIntSet shared = this.dataTypesShared;
      ImmutableIntSet read = this.dataTypesRead;
      ImmutableIntSet readOrWritten = this.dataTypesReadOrWritten;
      ImmutableMap readerMap = this.readerPackageToWriterPackagesPerDataType;
      // String.valueOf turns a null map into the text null instead of throwing.
      String readerMapText = String.valueOf(readerMap);
      String readOrWrittenText = String.valueOf(readOrWritten.toString());
      String readText = String.valueOf(read.toString());
      String sharedText = String.valueOf(shared.toString());
      String writtenText = String.valueOf(written.toString());
      // The initial capacity is the field texts' lengths plus a fixed allowance for the labels; it
      // only sizes the builder, which grows if needed.
      return (
            new StringBuilder(
               String.valueOf(readerMapText).length() + 136 + readOrWrittenText.length() + readText.length() + sharedText.length() + writtenText.length()
            )
         )
         .append("EcosystemStats{readerPackageToWriterPackagesPerDataType=")
         .append(readerMapText)
         .append(", dataTypesReadOrWritten=")
         .append(readOrWrittenText)
         .append(", dataTypesRead=")
         .append(readText)
         .append(", dataTypesShared=")
         .append(sharedText)
         .append(", dataTypesWritten=")
         .append(writtenText)
         .append("}")
         .toString();
   }

   /**
    * Always throws NullPointerException; instances come only from the five-argument constructor.
    */
   public EcosystemStats() {
      throw null;
   }
}
