// Stand-in for Pedro's pedro.util.Parameter (the Pedro and Pierre programs are not to be had): a named setting.
package pedro.util;

public class Parameter
{
	private final String name;
	private final String value;

	public Parameter( String name, String value )
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
