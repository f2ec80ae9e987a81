// Stand-in for Pierre's pierre.reports.Report (the Pierre program is not to be had): what a repository gives back to show.
package pierre.reports;

public class Report
{
	private String identifier;
	private String name;
	private String timeStamp;
	private String userID;
	private ReportFileFormat[] supportedReportFileFormats = ReportFileFormat.values();

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier( String identifier )
	{
		this.identifier = identifier;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setTimeStamp( String timeStamp )
	{
		this.timeStamp = timeStamp;
	}

	public void setUserID( String userID )
	{
		this.userID = userID;
	}

	public ReportFileFormat[] getSupportedReportFileFormats()
	{
		return supportedReportFileFormats;
	}

	public void setSupportedReportFileFormats( ReportFileFormat[] supportedReportFileFormats )
	{
		this.supportedReportFileFormats = supportedReportFileFormats;
	}
}
