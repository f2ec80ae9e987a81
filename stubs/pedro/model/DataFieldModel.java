// Stand-in for Pedro's pedro.model.DataFieldModel (the Pedro program is not to be had): a named field of a record.
package pedro.model;

public abstract class DataFieldModel
{
	private final String name;

	DataFieldModel( String name )
	{
		this.name = name;
	}

	public String getName( )
	{
		return name;
	}
}
