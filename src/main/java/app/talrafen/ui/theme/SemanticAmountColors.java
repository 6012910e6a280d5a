/*
 * Holds three packed Compose colour values, for debit, credit and balance amounts, as an immutable
 * value with two preset palettes, Light and Dark. Equality and hashing both work on all three
 * fields. As a result, two instances built from the same colours compare equal and hash alike.
 */
package app.talrafen.ui.theme;

import androidx.compose.material3.internal.AnchoredDragScope$_CC;
import r8.androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import r8.kotlin.ULong;

public final class SemanticAmountColors {
   public static final SemanticAmountColors$Companion Companion = new SemanticAmountColors$Companion();
   /**
    * Each preset passes its colours in constructor order debit, credit, balance, so swapping
    * arguments silently swaps which amount gets which colour.
    */
   public static final SemanticAmountColors Light = new SemanticAmountColors(ColorKt.Color(4289930782L), ColorKt.Color(4279983648L), ColorKt.Color(4279060385L));
   public static final SemanticAmountColors Dark = new SemanticAmountColors(ColorKt.Color(4294948011L), ColorKt.Color(4289058471L), ColorKt.Color(4287679225L));
   /**
    * Packed Compose colour as a long, which is why comparisons go through Color.equals_impl0 and
    * printing through Color.toString_impl.
    */
   public final long debit;
   public final long credit;
   public final long balance;

   public SemanticAmountColors(long debit, long credit, long balance) {
      super();
      this.debit = debit;
      this.credit = credit;
      this.balance = balance;
   }

   @Override
   public final int hashCode() {
      // Folds the debit and credit hashes with multiplier 31 through a helper, then adds the
      // balance hash, so every field that equals checks also feeds the hash.
      int partial = AnchoredDragScope$_CC.m(ULong.hashCode_impl(this.debit) * 31, 31, this.credit);
      return ULong.hashCode_impl(this.balance) + partial;
   }

   @Override
   public final String toString() {
      return "SemanticAmountColors(debit=" + Color.toString_impl(this.debit) + ", credit=" + Color.toString_impl(this.credit) + ", balance=" + Color.toString_impl(this.balance) + ")";
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SemanticAmountColors)) {
         return false;
      } else {
         SemanticAmountColors colors = (SemanticAmountColors) other;
         // Fields are checked in order debit, credit, balance, and the first mismatch returns
         // false without looking further.
         if (!Color.equals_impl0(this.debit, colors.debit)) {
            return false;
         } else if (!Color.equals_impl0(this.credit, colors.credit)) {
            return false;
         } else {
            return Color.equals_impl0(this.balance, colors.balance);
         }
      }
   }
}
