/*
 * Pairs an Integer id with a field-experience text; the id is boxed, so it may be null, and
 * unboxing it then throws NullPointerException.
 */
package pritalor.msell.modelpackage;

public class FieldExperienceHelper {
	Integer id;
	String  fieldexperience;

	public FieldExperienceHelper(Integer id, String fieldexperience) {
		this.id = id;
		this.fieldexperience = fieldexperience;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFieldexperience() {
		return fieldexperience;
	}

	public void setFieldexperience(String fieldexperience) {
		this.fieldexperience = fieldexperience;
	}
	
}
