/*
 * Five risk levels from NONE to CRITICAL, each with a Hebrew label.
 */
package app.permissions;

public enum RiskLevel {
    NONE("ללא"),
    LOW("נמוך"),
    MEDIUM("בינוני"),
    HIGH("גבוה"),
    CRITICAL("גבוה מאוד");
    
    public final String label;

    RiskLevel(String label) {
        this.label = label;
    }
}
