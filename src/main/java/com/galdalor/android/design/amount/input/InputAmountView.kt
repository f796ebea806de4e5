package com.galdalor.android.design.amount.input
