// Stand-in for Pedro's pedro.model.RecordNameProvider (the Pedro program is not to be had): what a tree node shows.
package pedro.model;

public interface RecordNameProvider
{
	String getDisplayName( );
}
