/*
 * Reports whether an ad operation succeeded, with a reason string.
 */
package ad.base.adapter;

public interface AdResultCallback 
{
	public void onResult(boolean ok, String reason);
}
