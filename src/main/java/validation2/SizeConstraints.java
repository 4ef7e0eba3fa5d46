/*
 * Checks that an IntRangeMessage's min and max form a non-negative, non-inverted range, and throws
 * KfsValidationException otherwise.
 */
package validation2;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.IntRangeMessage;

public class SizeConstraints {

  public static void checkSizeParam(IntRangeMessage constraint) throws KfsValidationException {
    final int min = constraint.min();
    final int max = constraint.max();
    if (min < 0) {
      throw new KfsValidationException("min can't be negative");
    }
    if (max < 0) {
      throw new KfsValidationException("max can't be negative");
    }
    // Equal bounds pass, so min 3 and max 3 is accepted, while min 5 and max 2 throws.
    if (max < min) {
      throw new KfsValidationException("max should be bigger than min");
    }
  }
}
