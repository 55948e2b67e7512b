package com.pridalix.wfus.event;

/**
 * Posted by the phone contact view; subscribers switch on the name ("hideInput").
 */
public class ContactPhoneEvent {
    private String name;

    public ContactPhoneEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
