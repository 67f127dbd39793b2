package com.instacart.design.compose.molecules.specs

/**
 * Each subclass has no fields, so equals compares by subclass only.
 */
sealed class MarkerSpec {

    class Default internal constructor() : MarkerSpec() {
        /**
         * Any two Default instances are equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Default

        // Instances carry no field values, so hashing is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        /**
         * The toString text lists field names as null, though the class declares no such fields.
         */
        override fun toString(): String = "Default(text=null, contentColor=null, strokeColor=null)"
    }

    class Icons internal constructor() : MarkerSpec() {
        /**
         * Any two Icons instances are equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Icons

        // Instances carry no field values, so hashing is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Icons(iconSlots=null, contentColor=null, strokeColor=null)"
    }

    class IconLeft internal constructor() : MarkerSpec() {
        /**
         * Any two IconLeft instances are equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is IconLeft

        // Instances carry no field values, so hashing is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "IconLeft(text=null, iconSlot=null, contentColor=null, strokeColor=null)"
    }

    class IconRight internal constructor() : MarkerSpec() {
        /**
         * Any two IconRight instances are equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is IconRight

        // Instances carry no field values, so hashing is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "IconRight(text=null, iconSlot=null, contentColor=null, strokeColor=null)"
    }
}
