package app.image.loader

import androidx.appcompat.app.AppCompatActivity

/** This is just a container class to store a reference to an activity. */
class ActivityHolder(@JvmField val activity: AppCompatActivity)
