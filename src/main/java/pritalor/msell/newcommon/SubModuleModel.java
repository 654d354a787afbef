package pritalor.msell.newcommon;

/** One sub-module entry of a module's menu: its id, name and icon file. */
public class SubModuleModel {

    private String sub_module_id;
    private String sub_module_name;
    private String sub_module_icon;

    public String getSub_module_id() {
        return sub_module_id;
    }

    public void setSub_module_id(String sub_module_id) {
        this.sub_module_id = sub_module_id;
    }

    public String getSub_module_name() {
        return sub_module_name;
    }

    public void setSub_module_name(String sub_module_name) {
        this.sub_module_name = sub_module_name;
    }

    public String getSub_module_icon() {
        return sub_module_icon;
    }

    public void setSub_module_icon(String sub_module_icon) {
        this.sub_module_icon = sub_module_icon;
    }
}
