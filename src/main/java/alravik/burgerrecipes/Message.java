/*
 * Holds one recipe row, readable through public fields or getters and setters. MainActivity fills
 * name, samgri from the ingredients column, strot from the steps column and image_id; id and
 * cat_id stay null there.
 */
package alravik.burgerrecipes;

public class Message {

	
	public String id, name, cat_id, samgri, strot, image_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getSamgri() {
		return samgri;
	}

	public void setSamgri(String samgri) {
		this.samgri = samgri;
	}
	
	public String getStrot() {
		return strot;
	}

	public void setStrot(String strot) {
		this.strot = strot;
	}

	
	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public String getImage_id() {
		return image_id;
	}

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}

}
