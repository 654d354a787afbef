package pritalor.msell.Rasna;

/**
 * One primary scheme image as the server lists it: its name, image file, link and bookkeeping fields.
 */
public class PrimarySchemeModel {
    String id, name, company_id, image_name, status, sequence, created_at, created_by, updated_at, updated_by, link;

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

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
