package org.valmelin.beacon.experiment;

/**
 * Track is an individual channel used during the experiment.
 */
public class Track {

	/**
	 * Fields default to empty strings; the setters and three-argument constructor store null as
	 * given.
	 */
	private String name = "";
	private String id = "";
	private String channel = "";

	public Track() {
		// EMPTY
	}

	/**
	 * Arguments are name, id, then channel; the factory fills only id and name and leaves channel
	 * empty.
	 */
	public Track(String name, String id, String channel) {
		this.name = name;
		this.id = id;
		this.channel = channel;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return (name);
	}

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return (id);
	}

	/**
	 * @return Returns the channel.
	 */
	public String getChannel() {
		return (channel);
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setID(String id) {
		this.id = id;
	}

	/**
	 * @param channel
	 *            The channel to set.
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}
}
