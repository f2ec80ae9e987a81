// Stand-in for Pedro's pedro.security.User (the Pedro and Pierre programs are not to be had): a user known by an id.
package pedro.security;

public class User
{
	private final String id;

	public User( String id )
	{
		this.id = id;
	}

	public String getID()
	{
		return id;
	}
}
