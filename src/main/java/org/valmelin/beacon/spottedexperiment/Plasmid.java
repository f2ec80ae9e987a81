/*
 * Serializable plasmid record holding a fixed name plus accession number, material types and
 * biomaterial source contact fields. It is built either from a name alone or from a database XML
 * element, whose fields are each read from a named descendant tag. When that element is null, the
 * second constructor throws NotInDatabaseException carrying the known name. Callers then catch the
 * exception and build a new object from the message, because the constructor that threw returns no
 * instance. Setters let a dialog or caller fill the other fields later.
 */
package org.valmelin.beacon.spottedexperiment;

import java.io.Serializable;

import org.valmelin.util.xml.XmlUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A plasmid
 */
public class Plasmid implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	private String accessionNumber;
	private String materialType;
	/**
	 * This default survives only with the name-only constructor; the XML constructor overwrites it
	 * with the element's type text.
	 */
	private String type = "reverse_transfection";

	// Biomaterials Source
	private String institution;
	private String address;
	private String country;
	private String contactPerson;
	private String phone;
	private String email;

	/**
	 * @param name
	 */
	public Plasmid(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @param e
	 * @param knownName
	 * @throws NotInDatabaseException if e is null
	 */
	public Plasmid(Element e, String knownName) throws NotInDatabaseException {
		if(e != null) {
			XmlUtils xmlUtils = new XmlUtils();
			// Each field takes the first entry of the list XmlUtils returns for its tag name.
			this.name = (String)xmlUtils.getDOMElementTextByTagName(e, "name", 1).get(0);
			this.accessionNumber = (String)xmlUtils.getDOMElementTextByTagName(e, "accessionNumber", 1).get(0);
			this.materialType = (String)xmlUtils.getDOMElementTextByTagName(e, "material_type", 1).get(0);
			this.type = (String)xmlUtils.getDOMElementTextByTagName(e, "type", 1).get(0);

			// getElementsByTagName searches all descendants, not only direct children. Only the
			// first SampleSource found is used.
			NodeList sampleSourceNL = e.getElementsByTagName("SampleSource");
			if(sampleSourceNL != null) {
				// item(0) returns null on an empty list, so with no SampleSource the source fields
				// stay null.
				Element sampleSourceElement = (Element)sampleSourceNL.item(0);
				if(sampleSourceElement != null) {
					NodeList bioMaterialSourceNL = sampleSourceElement.getElementsByTagName("BioMaterialSource");
					// getElementsByTagName returns a list, possibly empty, so bioMaterialSource
					// is null when no BioMaterialSource is present, and the source fields stay unset.
					Element bioMaterialSource = (Element)bioMaterialSourceNL.item(0);
					if(bioMaterialSource != null) {
						this.institution = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "institution", 1).get(0);
						this.address = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "address", 1).get(0);
						this.country = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "country", 1).get(0);
						this.contactPerson = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "contact_person", 1).get(0);
						this.phone = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "phone", 1).get(0);
						this.email = (String)xmlUtils.getDOMElementTextByTagName(bioMaterialSource, "email", 1).get(0);
					}
				}
			}
		} else {
			// The final name must be assigned on every path, even though the constructor then
			// throws.
			this.name = knownName;
			this.accessionNumber = "";
			this.materialType = "";
			this.institution = "";
			this.address = "";
			this.country = "";
			this.contactPerson = "";
			this.phone = "";
			this.email = "";
			// The message is knownName, which callers read back with getMessage to name a
			// replacement plasmid.
			throw new NotInDatabaseException(knownName);
		}
	}

	/**
	 * Getters return null for fields that were never set, as after the name-only constructor or a
	 * missing source.
	 */
	public String getAccessionNumber() {
		return this.accessionNumber;
	}

	public String getAddress() {
		return this.address;
	}

	public String getContactPerson() {
		return this.contactPerson;
	}

	public String getCountry() {
		return this.country;
	}

	public String getEmail() {
		return this.email;
	}

	public String getInstitution() {
		return this.institution;
	}

	public String getMaterialType() {
		return this.materialType;
	}

	public String getName() {
		return this.name;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getType() {
		return this.type;
	}

	public void setAccessionNumber(String accessionNumber) {
		this.accessionNumber = accessionNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setMaterialType(String materialType) {
		this.materialType = materialType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}
}
