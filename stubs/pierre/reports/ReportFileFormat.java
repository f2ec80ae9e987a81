// Stand-in for Pierre's pierre.reports.ReportFileFormat (the Pierre program is not to be had): the file formats of a report.
package pierre.reports;

public enum ReportFileFormat
{
	HTML_FORMAT, TEXT_FORMAT, CSV_FORMAT, XML_FORMAT
}
