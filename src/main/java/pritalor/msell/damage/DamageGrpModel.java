/*
 * Pairs a damage group's id with its display name as two mutable strings. Neither the constructor
 * nor the setters check their input.
 */
package pritalor.msell.damage;

public class DamageGrpModel {
    String damgeGrpId;
    String damageGrpName;

    public DamageGrpModel(String damgeGrpId, String damageGrpName) {
        this.damgeGrpId = damgeGrpId;
        this.damageGrpName = damageGrpName;
    }

    public String getDamgeGrpId() {
        return damgeGrpId;
    }

    public void setDamgeGrpId(String damgeGrpId) {
        this.damgeGrpId = damgeGrpId;
    }

    public String getDamageGrpName() {
        return damageGrpName;
    }

    public void setDamageGrpName(String damageGrpName) {
        this.damageGrpName = damageGrpName;
    }
}
