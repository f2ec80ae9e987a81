package org.valmelin.ui.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Places components on the screen.
 */
public class ComponentUtils
{
	/**
	 * Puts the component in the middle of the screen.
	 * @param component
	 */
	public static void setLocationCentral(Component component)
	{
		// The component needs its final size before this call, as after pack(); otherwise a 0×0
		// size puts its top-left corner at the screen's centre.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		component.setLocation((screen.width - component.getWidth()) / 2, (screen.height - component.getHeight()) / 2);
	}

	private ComponentUtils()
	{
	}
}
