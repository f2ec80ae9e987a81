package org.valmelin.db.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Selects columns, named Table.Column, from the tables of a connection.
 */
public class StatementExecutor
{
	private final Connection connection;

	/**
	 * @param connection
	 */
	public StatementExecutor(Connection connection)
	{
		this.connection = connection;
	}

	/**
	 * @param columnNames
	 * @return one List of values a row, in the order of columnNames
	 * @throws SQLException
	 */
	public List getValues(List columnNames) throws SQLException
	{
		return getValues(columnNames, Collections.EMPTY_LIST);
	}

	/**
	 * @param columnNames
	 * @param conditions SQL conditions, all of which a row must meet
	 * @return one List of values a row, in the order of columnNames
	 * @throws SQLException
	 */
	public List getValues(List columnNames, List conditions) throws SQLException
	{
		// A LinkedHashSet lists each table once, in the order its first column appears.
		Set tables = new LinkedHashSet();
		for (Iterator i = columnNames.iterator(); i.hasNext();)
		{
			String columnName = (String) i.next();
			// The table is the text before the first dot. A name without a dot makes indexOf
			// return -1, and substring then throws.
			tables.add(columnName.substring(0, columnName.indexOf('.')));
		}
		// Tables are comma-joined, which is a cross join, so the conditions must relate them.
		// Sample.Name, Run.Date gives SELECT Sample.Name, Run.Date FROM Sample, Run.
		String sql = "SELECT " + String.join(", ", columnNames) + " FROM " + String.join(", ", tables);
		if (!conditions.isEmpty())
			sql += " WHERE " + String.join(" AND ", conditions);
		List rows = new ArrayList();
		// Both statement and result set are closed even when reading fails. The connection belongs
		// to the caller and stays open.
		try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(sql))
		{
			while (resultSet.next())
			{
				List row = new ArrayList();
				// JDBC columns count from 1.
				for (int i = 1; i <= columnNames.size(); i++)
					row.add(resultSet.getObject(i));
				rows.add(row);
			}
		}
		return rows;
	}
}
