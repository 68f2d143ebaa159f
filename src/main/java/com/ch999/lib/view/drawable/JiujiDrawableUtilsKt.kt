package com.ch999.lib.view.drawable
