// Stand-in for Pedro's pedro.model.EditFieldModel (the Pedro program is not to be had): a field that holds text.
package pedro.model;

public class EditFieldModel extends DataFieldModel
{
	private String value;

	EditFieldModel( String name )
	{
		super( name );
	}

	public String getValue( )
	{
		return value;
	}

	void setValue( String value )
	{
		this.value = value;
	}
}
