/*
 * Passes a reminder state change the server has accepted to the personal center, so its icon
 * switches between the on and off images.
 */
package com.elrara.apps.carcare.personal.personalcenter;

class RemindToggleListener implements RemindChangeListener {
    final PersonalCenterActivity owner;

    RemindToggleListener(PersonalCenterActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRemindChanged(boolean newState) {
        owner.updateRemindIcon(newState);
    }
}
