// Stand-in for Pedro's pedro.model.RecordModelFactory (the Pedro program is not to be had).
package pedro.model;

public class RecordModelFactory
{
	public RecordModelFactory()
	{
	}
}
