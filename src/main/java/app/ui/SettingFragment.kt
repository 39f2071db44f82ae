/*
 * Lets code use the name SettingFragment for SettingsFragment.
 */
package app.ui

typealias SettingFragment = SettingsFragment
