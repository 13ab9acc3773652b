/*
 * Every ConstantKey equals every other and all share one hash code, so hashed collections treat
 * any instances as the same key.
 */
package ads.ui;

public final class ConstantKey
{
  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null) {
      Class type = object.getClass();
      if (ConstantKey.class == type) {
        ConstantKey other = (ConstantKey)object;
        // Both operands are zero, so this comparison always holds.
        if (Float.compare(0.0F, 0.0F) == 0) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    return Float.floatToIntBits(0.0F) + 16337;
  }
}
