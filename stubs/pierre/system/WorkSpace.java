// Stand-in for Pierre's work space (the Pierre program is not to be had): hands out the record model factory.
package pierre.system;

import pedro.model.RecordModelFactory;

public class WorkSpace
{
	private final RecordModelFactory recordModelFactory = new RecordModelFactory();

	public RecordModelFactory getRecordModelFactory()
	{
		return recordModelFactory;
	}
}
