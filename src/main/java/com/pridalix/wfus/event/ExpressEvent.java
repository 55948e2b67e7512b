/*
 * Declares an event type with no fields, so only the type itself carries meaning.
 */
package com.pridalix.wfus.event;

public class ExpressEvent {
}
