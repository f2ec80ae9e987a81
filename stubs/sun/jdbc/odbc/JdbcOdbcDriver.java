// Stands in for the JDBC-ODBC bridge driver, gone from Java since 8: hands the .mdb file of a jdbc:odbc:...DBQ=<file> URL on to UCanAccess.
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";
	private static final String FILE_KEY = "DBQ=";

	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		String file = url.substring(url.indexOf(FILE_KEY) + FILE_KEY.length());
		if (file.indexOf(';') >= 0)
			file = file.substring(0, file.indexOf(';'));
		return DriverManager.getConnection("jdbc:ucanaccess://" + file, info);
	}

	public boolean acceptsURL(String url)
	{
		// Only URLs that name a file after DBQ= are accepted, so connect gives null for a
		// jdbc:odbc: URL that names only a data source, which the real bridge resolved through
		// ODBC.
		return url != null && url.startsWith(PREFIX) && url.contains(FILE_KEY);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
