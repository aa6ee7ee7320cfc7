/*
 * Pairs any object with a display label, so toString shows the label while getObject returns the
 * value.
 */
package misc;

public class PrettyNameWrapper
{
  private final Object obj;
  private final String pretty;
  
  public PrettyNameWrapper(Object object, String prettyName)
  {
    obj = object;
    pretty = prettyName;
  }
  
  public Object getObject() { return obj; }
  @Override
  public String toString() { return pretty; }
}
