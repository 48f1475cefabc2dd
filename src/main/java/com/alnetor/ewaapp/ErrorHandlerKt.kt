package com.alnetor.ewaapp
