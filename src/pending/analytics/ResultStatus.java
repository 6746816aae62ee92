/*
 * Two shared status values, "Successful" and "Unsuccessful", each passing its label to the
 * superclass constructor.
 */
package analytics;

public final class ResultStatus extends androidx.fragment.app.l {
  public static final ResultStatus successful = new ResultStatus("Successful");
  public static final ResultStatus unsuccessful = new ResultStatus("Unsuccessful");

  public ResultStatus(Object value) {
    super(value);
  }
}
