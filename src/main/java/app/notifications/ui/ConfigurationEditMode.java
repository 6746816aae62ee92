/*
 * Names the two steps the configuration create dialog moves between.
 */
package app.notifications.ui;

public enum ConfigurationEditMode {
   AlarmSelection,
   EditableForm;
}
