package pritalor.msell.newadapter;

/**
 * One entry of a dashboard or drawer menu: a module id, its name and its icon path (relative to Variables.image_url).
 */
public class DashboardNavigationModel {

    private String module_id;
    private String module_name;
    private String module_icon;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_icon() {
        return module_icon;
    }

    public void setModule_icon(String module_icon) {
        this.module_icon = module_icon;
    }
}
