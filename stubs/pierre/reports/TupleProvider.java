// Stand-in for Pierre's pierre.reports.TupleProvider (the Pierre program is not to be had): something that gives a tuple.
package pierre.reports;

public interface TupleProvider
{
	Tuple getTuple();
}
