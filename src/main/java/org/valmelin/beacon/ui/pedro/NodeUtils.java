package org.valmelin.beacon.ui.pedro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import pedro.model.DataFieldModel;
import pedro.model.EditFieldModel;
import pedro.model.RecordModel;
import pedro.view.NavigationTreeNode;

/**
 * Helpers to read field values and find child nodes in a navigation tree.
 */
public class NodeUtils
{
	public NodeUtils()
	{
	}

	/**
	 * Get a field by name. If the current node does not have the field then try the first child.
	 * @param n		  Starting node
	 * @param fieldName Field name
	 */
	public String getStringFieldValue(NavigationTreeNode n, String fieldName)
	{
		RecordModel rm = n.getRecordModel();
		DataFieldModel m = rm.getField(fieldName);

		if(m == null)
		{
			// The loop returns on its first pass, so only the first child, and then its first
			// child, are searched.
			for(int i = 0; i < n.getChildCount(); i++)
				return getStringFieldValue((NavigationTreeNode) n.getChildAt(i), fieldName);
			// Reached when the node has no children.
			return null;
		}
		else
			return ((EditFieldModel) m).getValue();
	}

	/**
	 * Get a field by name as an integer, or 0 if it cannot be parsed.
	 * @param n		  Starting node
	 * @param fieldName Field name
	 */
	public int getIntegerFieldValue(NavigationTreeNode n, String fieldName)
	{
		int value = 0;
		try
		{
			// Null, missing or non-numeric values all give 0.
			value = Integer.parseInt(getStringFieldValue(n, fieldName));
		}
		catch(Exception e)
		{
			value = 0;
		}
		return value;
	}

	/**
	 * Get a field by name as a double.
	 * @param n		  Starting node
	 * @param fieldName Field name
	 */
	public double getDoubleFieldValue(NavigationTreeNode n, String fieldName)
	{
		// Unlike the integer variant, this throws if the field is missing or not a number.
		return Double.parseDouble(getStringFieldValue(n, fieldName));
	}

	/**
	 * 
	 * @param node
	 * @param displayName
	 * @return List
	 */
	public List getChildNodes(NavigationTreeNode node,String displayName)
	{
		final List nodes = new ArrayList();
		nodes.add(node);
		return getChildNodes(nodes,displayName);
	}

	/**
	 * 
	 * @param nodes
	 * @param displayName
	 * @return List
	 */
	public List getChildNodes(Collection nodes, String displayName)
	{
		// Returns only direct children of the given nodes, not deeper descendants.
		List childNodes = new ArrayList();

		for(Iterator iterator = nodes.iterator();iterator.hasNext();)
		{
			NavigationTreeNode childNode = (NavigationTreeNode) iterator.next();
			for(Enumeration children = childNode.children();children.hasMoreElements();)
			{
				childNode = (NavigationTreeNode) children.nextElement();
				// Prefix match after trimming, so "Sample 1" matches "Sample".
				if(childNode.getDisplayName().trim().startsWith(displayName))
					childNodes.add(childNode);
			}
		}
		return childNodes;
	}
}
